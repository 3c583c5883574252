package com.google.android.ump;

/** Stand-in for the consent SDK's error; the stand-in never fails, so none is made. */
public class FormError {
}
