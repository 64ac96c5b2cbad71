package com.renvevan.model;

public class PlayerModel {
}
