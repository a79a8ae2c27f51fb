package com.velrivik.mykiti.model;

/**
 * One featured or searched hotel row. The row binder reads HotelsDataSource by position instead.
 */
public class HotelItem {
}
