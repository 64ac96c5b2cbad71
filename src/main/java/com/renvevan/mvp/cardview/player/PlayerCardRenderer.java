package com.renvevan.mvp.cardview.player;

public class PlayerCardRenderer {

}
