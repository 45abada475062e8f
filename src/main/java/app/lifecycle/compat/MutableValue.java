package app.lifecycle.compat;

import androidx.lifecycle.LiveData;

/**
 * Makes the value-setting methods of LiveData public.
 *
 * @param <T> the type stored in the mutable value
 */
public class MutableValue<T> extends LiveData<T> {
    /**
     * The empty constructor starts with no value set. The other constructor starts with the given
     * value, even if that value is null.
     */
    public MutableValue() {
    }

    public MutableValue(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
