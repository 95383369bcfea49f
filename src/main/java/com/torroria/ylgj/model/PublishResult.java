package com.torroria.ylgj.model;

/**
 * The app's name for {@link com.torroria.publish.model.PublishResult}: same fields, same JSON keys.
 */
public class PublishResult extends com.torroria.publish.model.PublishResult {
}
