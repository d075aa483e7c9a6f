package com.google.android.gms.b;

/** A circuit that runs over its state when given input and output buffers. */
interface fr {
  void a(byte[] input, byte[] output);
}
