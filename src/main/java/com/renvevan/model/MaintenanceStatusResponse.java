package com.renvevan.model;

/**
 * The answer of the old backend's maintenance status request.
 */
public class MaintenanceStatusResponse {
}
