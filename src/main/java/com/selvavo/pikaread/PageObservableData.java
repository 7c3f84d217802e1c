package com.selvavo.pikaread;

import androidx.databinding.ObservableInt;

/**
 * The page indicator's numbers: currentPage counts from 1, totalPages is the book's page count.
 * The binding watches both fields.
 */
public class PageObservableData {
    public final ObservableInt currentPage = new ObservableInt();
    public final ObservableInt totalPages = new ObservableInt();
}
