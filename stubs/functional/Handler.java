// Stand-in for a Google library functional interface (no member of it is called): marks a handler.
package functional;

public interface Handler {
}
