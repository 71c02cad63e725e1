// Stands in for the data-binding runtime library's DataBinderMapper.
package android.databinding;

import android.view.View;

/**
 * Maps layout ids to generated binding classes; the generated DataBinderMapperImpl fills it in.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
