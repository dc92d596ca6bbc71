package app.image2;

import a3.u_2;

import app.imageload.e_2;

/**
 * Turns a resource of type Z into one of type R.
 */
public interface ResourceEncoder<Z, R> {

  u_2<R> encode(u_2<Z> data, e_2 options);
}
