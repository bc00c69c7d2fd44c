package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the Fragmentation library's SupportActivity (not served): an AppCompatActivity that hosts the
 * app's fragments on the AndroidX FragmentManager.
 */
public class SupportActivity extends AppCompatActivity {
}
