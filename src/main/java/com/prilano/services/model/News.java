package com.prilano.services.model;

// A news item holds what any content holds: nid and title.
public class News extends Content {
}
