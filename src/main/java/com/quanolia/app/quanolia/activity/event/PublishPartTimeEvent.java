/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.quanolia.app.quanolia.activity.event;

public class PublishPartTimeEvent {
}
