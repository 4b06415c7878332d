package com.yn.shianzhuli.service;

/**
 * The application's location service slot; nothing in the app makes or uses one.
 */
public class LocationService {
}
