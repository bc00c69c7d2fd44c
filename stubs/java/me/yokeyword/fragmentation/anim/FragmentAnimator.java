// Stand-in for the Fragmentation library's FragmentAnimator (the library is not served): the return type of
// SupportActivity.onCreateFragmentAnimator; it carries nothing, as no animations are played.
package me.yokeyword.fragmentation.anim;

/**
 * What SupportActivity.onCreateFragmentAnimator returns; empty, as no fragment animations are played.
 */
public class FragmentAnimator {
}
