package com.renvevan.model;

public class RppPosition {
}
