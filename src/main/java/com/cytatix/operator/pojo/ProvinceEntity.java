package com.cytatix.operator.pojo;

public class ProvinceEntity {

}
