package app.handlers;

public final class RecorderErrorLogger extends om.m_2 implements nm.l_2 {
    public static final RecorderErrorLogger INSTANCE = new RecorderErrorLogger();

    public RecorderErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        hl.a_2 error = (hl.a_2) obj;
        System.out.println((Object) ("Recorder errors: " + error));
        return am.z_2.a;
    }
}
