package com.selvavo.stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the books server of the reading app (com.selvavo.pikaread): a catalogue of books
 * kept in memory. `pikaread-allbooks` answers with the books for the age and client asked for,
 * each with the URLs of its files on this server; `pikaread-files/<id>.pdf` and `.png` serve the
 * book (a small PDF with one line of text a page) and its cover, both made here.
 */
public class BooksService {

    static final class Book {
        final String id;
        final String name;
        final int minAge;
        final int maxAge;
        final List<String> clients;
        final int pages;
        final Color cover;

        Book(String id, String name, int minAge, int maxAge, List<String> clients, int pages, Color cover) {
            this.id = id;
            this.name = name;
            this.minAge = minAge;
            this.maxAge = maxAge;
            this.clients = clients;
            this.pages = pages;
            this.cover = cover;
        }
    }

    private final Map<String, Book> books = new LinkedHashMap<>();

    public BooksService() {
        add(new Book("sleepy-moon", "The Sleepy Moon", 3, 5, List.of("b2c", "ethopia"), 3, new Color(0x3949AB)));
        add(new Book("red-kite", "The Little Red Kite", 4, 7, List.of("b2c"), 4, new Color(0xE53935)));
        add(new Book("counting-stars", "Counting Stars", 6, 9, List.of("b2c", "ethopia"), 3, new Color(0xFDD835)));
        add(new Book("market-day", "Market Day", 5, 9, List.of("ethopia"), 3, new Color(0x43A047)));
        add(new Book("reading-robot", "The Robot Who Read", 8, 12, List.of("b2c"), 5, new Color(0x8E24AA)));
    }

    private void add(Book book) {
        books.put(book.id, book);
    }

    public void register(ReplacementServer server) {
        server.register("pikaread-allbooks", this::allBooks);
        for (Book book : books.values()) {
            server.register("pikaread-files/" + book.id + ".pdf",
                    request -> new ReplacementServer.Raw(pdf(book), "application/pdf"));
            server.register("pikaread-files/" + book.id + ".png",
                    request -> new ReplacementServer.Raw(png(book.cover), "image/png"));
        }
    }

    private Object allBooks(ReplacementServer.Request request) {
        int age = request.json().has("age") ? request.json().get("age").getAsInt() : -1;
        String clientId = request.string("clientId");
        List<Map<String, String>> list = new ArrayList<>();
        for (Book book : books.values()) {
            if (age >= book.minAge && age <= book.maxAge && book.clients.contains(clientId)) {
                Map<String, String> ebook = new LinkedHashMap<>();
                ebook.put("id", book.id);
                ebook.put("name", book.name);
                ebook.put("thumbnail", request.server + "/pikaread-files/" + book.id + ".png");
                ebook.put("pdfUrl", request.server + "/pikaread-files/" + book.id + ".pdf");
                list.add(ebook);
            }
        }
        return Map.of("listOfEbooks", list);
    }

    /** A PDF of the book's pages, 400 x 300 points each, with the title and page number. */
    static byte[] pdf(Book book) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < book.pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + book.pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < book.pages; i++) {
            String text = "BT /F1 20 Tf 30 150 Td (" + book.name + " - page " + (i + 1) + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 300] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A cover of one solid colour. */
    static byte[] png(Color colour) throws IOException {
        BufferedImage image = new BufferedImage(140, 100, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
