package com.sydara.sydara.models;

import com.squareup.moshi.JsonClass;

/**
 * One tracked event (e.g. a notification opened): its category, action and label, and a numeric value.
 */
@JsonClass(generateAdapter = true)
public final class EventTrackingModel {
  public final String category;
  public final String action;
  public final String label;
  public final double value;

  public EventTrackingModel(String category, String action, String label, double value) {
    this.category = category;
    this.action = action;
    this.label = label;
    this.value = value;
  }
}
