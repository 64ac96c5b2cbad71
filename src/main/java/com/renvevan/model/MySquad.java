package com.renvevan.model;

public class MySquad {
}
