// Stand-in for ButterKnife 8's butterknife.Unbinder (butterknife 8.8.1 can't be had beside the
// 6.1.0 jar the main version uses): the interface every *_ViewBinding implements.
package butterknife;

/** Undoes a view binding: clears the target's bound fields and click listeners. */
public interface Unbinder {
    void unbind();
}
