package com.TalneTo.newjvm;

/**
 * First sign-up page holder that ApplicationVo keeps; the sign-up form sends its fields directly.
 */
public class Register1VO {
}
