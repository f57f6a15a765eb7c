package net.mcreator.watcher;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class FileSystemSimulator {
	// Создает файл (или добавляет в него строку) в папке с игрой
	public static void createFile(String filename, String content) {
		try {
			// "." is the JVM working directory, so the file lands wherever the game process was
			// started.
			File gameDir = new File(".");
			File targetFile = new File(gameDir, filename);

			// Пишем данные в файл (true = режим дописывания в конец)
			FileWriter writer = new FileWriter(targetFile, true);
			
			// Формат записи: [TIME] CONTENT
			String timestamp = "[" + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + "] ";
			writer.write(timestamp + content + "\n");
			
			writer.close();
			System.out.println("T0_FS: Physical record created in " + targetFile.getAbsolutePath());
		} catch (IOException e) {
			// Every IOException gives the same message, and the caller is never told that the
			// write failed.
			System.err.println("T0_FS_ERROR: Access denied to file system.");
		}
	}

	// Логика создания специфического файла для следа сущности
	public static void createTraceLog(String playerName) {
		// The content spans several lines, and createFile adds a timestamp only before the first
		// one.
		String logContent = "--- NULLT0_ENTITY_TRACE ---\n" + "STATUS: OBSERVING\n" + "TARGET_ID: " + playerName + "\n"
				+ "OS_USER: " + System.getProperty("user.name") + "\n" + "WARNING: MEMORY_LEAK_IN_SOUL_OBJ\n"
				+ "--------------------------------";

		createFile("T0_TRACING.log", logContent);
	}
}
