package com.pritania.bean;

/**
 * The answer to a counted view of a picture; nothing of it is read.
 */
public class PictureCountBean {
}
