package com.ralnovio.river_crossing_puzzle.PaheliFramework.model;

/**
 * An app from the download feed: its store link, picture URL and name.
 */
public class AppItem {
    public String link;
    public String img;
    public String name;

    public AppItem(String link, String img, String name) {
        this.link = link;
        this.img = img;
        this.name = name;
    }
}
