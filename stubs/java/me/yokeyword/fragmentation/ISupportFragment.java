// Stand-in for the Fragmentation library's ISupportFragment (the library is not served): the fragment type the
// app loads, starts and finds, with the RESULT_OK code.
package me.yokeyword.fragmentation;

/**
 * Fragments that SupportActivity and SupportFragment load, start and find; SupportFragment is the one
 * implementation. RESULT_OK is the code a started fragment hands back with SupportFragment.setFragmentResult.
 */
public interface ISupportFragment {

    /** Result code for a successful result (the same value as Activity.RESULT_OK). */
    int RESULT_OK = -1;
}
