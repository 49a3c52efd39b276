package com.cytatix.operator.remote.model;

public class SetCopySettingModel {

}
