/*
 * FileProvider subclass that adds nothing; all of its behaviour comes from FileProvider.
 */
package com.obritor.baobaoshu.common.provider;

import android.support.v4.content.FileProvider;

public class ImageFileProvider extends FileProvider {
}
