/*
 * ViewModel holding one observable, changeable string for the screens that share it.
 */
package app.handlers;

public final class SharedTextViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<String> text = new androidx.lifecycle.MutableLiveData<>();
}
