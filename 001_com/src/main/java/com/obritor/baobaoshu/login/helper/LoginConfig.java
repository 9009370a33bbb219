/*
 * Declares two shared string constants, ACCOUNT and PWD, for the login helper package.
 */
package com.obritor.baobaoshu.login.helper;

public interface LoginConfig {

  String ACCOUNT = "account";
  String PWD     = "pwd";
}
