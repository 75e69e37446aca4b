package com.melnelor.dasc;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

/**
 * Joins the security module's services; scanning com.melnelor also finds the framework's beans.
 * Caching is on, so the function tree is read once until a change evicts it.
 */
@EnableCaching
@SpringBootApplication(scanBasePackages = "com.melnelor")
public class DascApplication {

	/**
	 * Starts the context; scanBasePackages decides which packages' beans are found and wired.
	 */
	public static void main(String[] args) {
		SpringApplication.run(DascApplication.class, args);
	}
}
