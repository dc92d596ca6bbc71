package app.image2;

import a3.u_2;

import app.imageload.e_2;

public class PassThroughEncoder<Z> implements ResourceEncoder<Z, Z> {
  /**
   * One shared instance serves every Z, since encode keeps no state.
   */
  public static final PassThroughEncoder<?> INSTANCE = new PassThroughEncoder<Object>();


  @Override
  public u_2<Z> encode(u_2<Z> data, e_2 options) {
    return data;
  }

}
