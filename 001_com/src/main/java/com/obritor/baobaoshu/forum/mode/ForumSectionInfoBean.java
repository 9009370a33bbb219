/*
 * Declares a class with no fields or methods.
 */
package com.obritor.baobaoshu.forum.mode;

public class ForumSectionInfoBean {

}
