/*
 * Three states: initial, succeeded or failed.
 */
package com.cytatix.operator.pojo;

public enum X5State {
  INIT,
  SUCCESS,
  FAILED
}
