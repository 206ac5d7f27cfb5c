// Stand-in for the game's server.
package com.athena.server;

import java.io.*;
import java.net.*;
import java.util.*;

public class GameServer extends Thread {

	private final Map<String, String> accounts = new HashMap<>();
	private final ServerSocket serverSocket;

	public GameServer(int port) throws IOException {
		serverSocket = new ServerSocket(port);
	}

	@Override
	public void run() {
		while (true) {
			try (Socket client = serverSocket.accept()) {
				String[] request = new Scanner(client.getInputStream()).nextLine().split("\t", -1);
				String name = request[1], answer;
				if (request[0].equals("register")) {
					answer = name.isEmpty() || accounts.putIfAbsent(name, request[2]) != null ? "NO Name empty or taken" : "OK Registered " + name;
				} else if (name.matches("[13]") ? request[2].isEmpty() : !request[2].equals(accounts.get(name))) {
					answer = "NO Wrong name or password";
				} else {
					answer = "OK Welcome " + name + " to game " + request[5] + ", " + request[6];
				}
				client.getOutputStream().write((answer + "\n").getBytes());
			} catch (IOException e) {
				return;
			}
		}
	}
}
