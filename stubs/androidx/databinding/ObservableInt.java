/*
 * Stand-in for androidx.databinding.ObservableInt of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which no registry here serves. Own code, written from
 * its callers.
 */
package androidx.databinding;

import java.io.Serializable;

/** An int that tells its callbacks when {@link #set} changes it. */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
