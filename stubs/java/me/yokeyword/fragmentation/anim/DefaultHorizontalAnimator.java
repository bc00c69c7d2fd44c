// Stand-in for the Fragmentation library's DefaultHorizontalAnimator (the library is not served): the animator
// the app's activities pick; it only names the choice, as no animations are played.
package me.yokeyword.fragmentation.anim;

/**
 * The horizontal animator the app's activities return from onCreateFragmentAnimator; no animation is played.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
