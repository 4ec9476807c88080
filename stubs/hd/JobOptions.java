// Stand-in for the tracker SDK's job action, under the name the code uses.
package hd;

/** What a job action is run for (Start, a resume) or what its result asks for next. */
public enum JobOptions {
    Start, Complete, GoDelay, TimedOut, ResumeAsyncTimeOut, ResumeDelay
}
