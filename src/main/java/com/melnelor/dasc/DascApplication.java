package com.melnelor.dasc;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Joins the security module's services; scanning com.melnelor also finds the framework's beans.
 */
@SpringBootApplication(scanBasePackages = "com.melnelor")
public class DascApplication {

	public static void main(String[] args) {
		SpringApplication.run(DascApplication.class, args);
	}
}
