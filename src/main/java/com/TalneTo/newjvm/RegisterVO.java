package com.TalneTo.newjvm;

/**
 * Sign-up holder that ApplicationVo keeps; the sign-up form sends its fields directly.
 */
public class RegisterVO {
}
