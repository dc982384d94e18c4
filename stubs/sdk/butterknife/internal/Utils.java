// Stand-in for ButterKnife 8's butterknife.internal.Utils (butterknife 8.8.1 clashes with the
// 6.1.0 jar): the look-ups the *_ViewBinding classes call. A missing view or a view of another
// type throws IllegalStateException, as in ButterKnife 8.
package butterknife.internal;

import android.view.View;

/** View look-ups for the generated bindings. */
public final class Utils {
    private Utils() {
    }

    /** The view with the id under source; who names the field or method that needs it. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        String name = source.isInEditMode() ? String.valueOf(id) : source.getResources().getResourceEntryName(id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = view.getResources().getResourceEntryName(id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type.", e);
        }
    }
}
