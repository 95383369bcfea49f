/*
 * Declares an empty class with no fields or methods.
 */
package com.torroria.publish.ui.publish;

public class PublishGoodsNewActivity  {
}
