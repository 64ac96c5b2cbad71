package com.renvevan.gateway.response;

public class PlayerFeatureAvailability {
}
