/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which no registry here serves. Own code, written from
 * the generated DataBinderMapperImpl classes that extend it.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout (its id or its root tag) to the generated binding class of one module. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as {@code layout/alert_simple_0}, or 0 if not this module's. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one uses. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
