package com.renvevan.gateway.response;

public class StatFilter {
}
