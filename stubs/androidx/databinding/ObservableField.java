/*
 * Stand-in for androidx.databinding.ObservableField of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which no registry here serves. Own code, written from
 * its callers.
 */
package androidx.databinding;

import java.io.Serializable;

/** A value that tells its callbacks when {@link #set} replaces it with another object. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
