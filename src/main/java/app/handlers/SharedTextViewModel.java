package app.handlers;

public final class SharedTextViewModel extends androidx.lifecycle.k0_2 {
    public final androidx.lifecycle.t_2<String> text = new androidx.lifecycle.t_2<>();
}
