package com.velrivik.mykiti.model;

/**
 * One destination row. The row binder reads its own arrays by position instead.
 */
public class LocationItem {
}
