package com.torroria.ylgj.model;

/**
 * The app's name for {@link com.torroria.insurance.model.InsuranceDetailsResult}: same fields, same JSON keys.
 */
public class InsuranceDetailsResult extends com.torroria.insurance.model.InsuranceDetailsResult {
}
