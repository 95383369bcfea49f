package com.torroria.ylgj.model;

public class ImAccountState {

}
