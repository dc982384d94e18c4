// Stand-in for ButterKnife 8's butterknife.BindView (butterknife-annotations 8.8.1 clashes with
// the 6.1.0 jar): the field marker of the *_ViewBinding screens. The binding classes do the work.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that the screen's *_ViewBinding fills with the view of the given id. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
