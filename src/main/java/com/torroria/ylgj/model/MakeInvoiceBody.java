package com.torroria.ylgj.model;

/**
 * Request body; no caller in the tree sets its fields yet.
 */
public class MakeInvoiceBody {

}
